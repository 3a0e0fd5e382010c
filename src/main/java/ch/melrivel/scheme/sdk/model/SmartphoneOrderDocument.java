/*
 * Holds one order document as Gson reads it: name, document type, content type, data as a string,
 * numeric id and two Joda timestamps, each null until a matching key fills it.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import org.joda.time.DateTime;

/**
 * Domain form of SmartphoneOrderDocumentInfo (Gson), the object the mappers fill from the backend answer.
 */
public class SmartphoneOrderDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("docName")
    public String docName = null;

    @SerializedName("docType")
    public OrderDocType docType = null;

    @SerializedName("contentType")
    public DocContentType contentType = null;

    @SerializedName("data")
    public String data = null;

    @SerializedName("id")
    public Long id = null;

    /**
     * Reading this key needs a Joda DateTime type adapter registered with the Gson instance.
     */
    @SerializedName("ctlCreTs")
    public DateTime ctlCreTs = null;

    @SerializedName("ctlModTs")
    public DateTime ctlModTs = null;
}
