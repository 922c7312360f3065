// Stand-in for android.databinding.DataBinderMapper of the data-binding runtime (com.android.databinding:library),
// which no registry serves; written for this project. Maps a layout id and its inflated root to a binding.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this one was generated against. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
