// Stand-in for android.databinding.ObservableField of the data-binding runtime (com.android.databinding:library),
// which no registry serves; written for this project. A value holder that notifies its observers when it changes.
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
