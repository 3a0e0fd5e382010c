package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of VariablePlaceHoldersInfo (Gson), the object the mappers fill from the backend answer.
 */
public class VariablePlaceHolders implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("dateValues")
    public List<DateValuePlaceholder> dateValues = null;

    @SerializedName("numberValues")
    public List<NumberValuePlaceholder> numberValues = null;

    @SerializedName("stringValues")
    public List<StringValuePlaceholder> stringValues = null;
}
