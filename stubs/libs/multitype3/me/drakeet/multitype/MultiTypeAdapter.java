// Stand-in for MultiType 3 (not served by the registry): only the members this app calls.
package me.drakeet.multitype;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The old package name of the adapter. The app registers MultiType 4 delegates on it and reads and
 * sets its items, so it is the served MultiType 4 adapter under this name.
 */
public class MultiTypeAdapter extends com.drakeet.multitype.MultiTypeAdapter {

    public MultiTypeAdapter() {
        super();
    }

    @NonNull
    @Override
    public List<Object> getItems() {
        return super.getItems();
    }

    public void setItems(@NonNull Collection<?> items) {
        super.setItems(items instanceof List ? (List<?>) items : new ArrayList<>(items));
    }
}
