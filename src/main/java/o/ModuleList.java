package o;

import java.util.ArrayList;

/** The operation controller's ordered list of modules. */
public class ModuleList<T> extends ArrayList<T> {
}
