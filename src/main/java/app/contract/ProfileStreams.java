package app.contract;

import io.reactivex.Observable;
import app.state.ProfileViewState;
import app.state.StringTriple;

/**
 * Receives ProfileViewState through bind. On streamProfile only arrival is usable.
 */
public interface ProfileStreams extends ModelBinder<ProfileViewState> {
  Observable<StringTriple> streamAvatar();

  Observable<?> streamProfile();

  Observable<Integer> streamRevision();

  Observable<String> streamName();
}
