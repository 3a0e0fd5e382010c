/*
 * Exposes ModuleEntry items as a set, as a list and as an additional list.
 */
package o;

import java.util.List;
import java.util.Set;

public interface ModuleEntrySource {
    Set<ModuleEntry> getEntrySet();

    List<ModuleEntry> getEntries();

    List<ModuleEntry> getAdditionalEntries();
}
