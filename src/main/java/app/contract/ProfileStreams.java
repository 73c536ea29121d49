package app.contract;

import app.rx.EventStream;
import app.state.ProfileViewState;
import app.state.StringTriple;

/**
 * Receives ProfileViewState through bind. On streamProfile only arrival is usable.
 */
public interface ProfileStreams extends ModelBinder<ProfileViewState> {
  EventStream<StringTriple> streamAvatar();

  EventStream<?> streamProfile();

  EventStream<Integer> streamRevision();

  EventStream<String> streamName();
}
