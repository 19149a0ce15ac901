// Stand-in for the Android data-binding runtime (android.databinding.InverseBindingListener).
package android.databinding;

public interface InverseBindingListener {
    void onChange();
}
