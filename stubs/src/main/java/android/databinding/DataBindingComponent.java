// Stand-in for the Android data-binding runtime (android.databinding.DataBindingComponent):
// the app declares no binding adapters of its own, so the component holds none.
package android.databinding;

public interface DataBindingComponent {
}
