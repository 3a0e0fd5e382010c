/*
 * Wraps one Template; empty() shares a single holder of Template.EMPTY for every type argument
 * through an unchecked cast.
 */
package o;

public final class TemplateHolder<V> {
    private static final TemplateHolder<Object> EMPTY = new TemplateHolder<>(Template.EMPTY);

    public final Template<V> template;

    public static <V> TemplateHolder<V> empty() {
        return (TemplateHolder<V>) EMPTY;
    }

    TemplateHolder(Template<V> template) {
        this.template = template;
    }
}
