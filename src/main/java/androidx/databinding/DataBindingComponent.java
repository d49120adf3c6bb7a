package androidx.databinding;

/**
 * The app's binding component. Its layouts use no binding adapters that need instances, so it has
 * no getters (Gradle's data-binding compiler writes this class in a Gradle build).
 */
public interface DataBindingComponent {
}
