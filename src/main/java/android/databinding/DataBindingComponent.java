package android.databinding;

/**
 * The app's binding component: the binding compiler writes this interface into the app, with a
 * getter for each class that holds instance binding adapters. The app has none, so it is empty.
 */
public interface DataBindingComponent {
}
