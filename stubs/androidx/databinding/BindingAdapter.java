// Stand-in for androidx.databinding.BindingAdapter (data-binding runtime, not served by Maven Central).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Names the layout attributes a static method applies; the generated bindings call it directly. */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
