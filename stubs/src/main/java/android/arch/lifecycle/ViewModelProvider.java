// Stand-in for the architecture-components lifecycle library: hands out the one ViewModel of a class per store.
package android.arch.lifecycle;

import android.app.Application;

public class ViewModelProvider {
    private final ViewModelStore store;
    private final Application application;

    ViewModelProvider(ViewModelStore store, Application application) {
        this.store = store;
        this.application = application;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Keyed by the plain class name; the library prefixes a fixed key to the canonical name
        // and rejects local or anonymous classes.
        String key = modelClass.getName();
        ViewModel model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = create(modelClass);
            store.put(key, model);
        }
        return modelClass.cast(model);
    }

    private <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application.class).newInstance(application);
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
