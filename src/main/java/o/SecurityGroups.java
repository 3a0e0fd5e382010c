package o;

import java.util.List;
import java.util.Set;

/**
 * Three groups of security items (SecurityGroupSet holds them).
 */
public interface SecurityGroups {
    List<SecurityItem> primaryItems();

    Set<SecurityItem> uniqueItems();

    List<SecurityItem> extraItems();
}
