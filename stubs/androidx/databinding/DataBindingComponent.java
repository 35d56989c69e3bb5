// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by Maven Central).
package androidx.databinding;

/** Holder of instance binding adapters; this app has none, so it declares nothing. */
public interface DataBindingComponent {
}
