// Stand-in for android.databinding.DataBindingComponent of the data-binding runtime (com.android.databinding:library),
// which no registry serves; written for this project. The app declares no instance adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
