package app.contract;

import io.reactivex.Observable;
import app.state.ViewState;
import app.state.StringTriple;

/**
 * Receives ViewState through bind. On streamProfile only arrival is usable.
 */
public interface ProfileStreams extends ModelBinder<ViewState> {
  Observable<StringTriple> streamAvatar();

  Observable<?> streamProfile();

  Observable<Integer> streamRevision();

  Observable<String> streamName();
}
