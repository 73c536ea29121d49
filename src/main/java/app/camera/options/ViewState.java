package app.camera.options;

/**
 * Marker for the states a screen renders (ModelBinder binds them); the state classes share no
 * members.
 */
public interface ViewState {
}
