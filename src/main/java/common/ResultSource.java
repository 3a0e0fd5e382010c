package common;

import java.util.List;

import kotlin.Pair;

/**
 * Subclasses must call the byte constructor because the no-argument one is private.
 */
public abstract class ResultSource<Type extends ResultMarker> {

    private ResultSource() {
    }

    // The argument only selects this constructor and is not read
    public ResultSource(byte marker) {
        this();
    }

    public abstract List<Pair<ResultName, Type>> getResults();
}
