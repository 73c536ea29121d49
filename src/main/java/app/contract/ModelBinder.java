package app.contract;

import app.camera.options.ViewState;

/**
 * Receives a new view state.
 */
public interface ModelBinder<M extends ViewState> {

  /**
   * Receives the latest state to render. M must be a ViewState.
   */
  void bind(M viewState);
}
