/*
 * Defines state actions that each turn one AppSettings value into the next by copying it through
 * AppSettings.toBuilder and overriding a few fields, often inside a nested part (StateBuilder,
 * Progress, Dialog2, Status or ScreenState) that is itself copied through its own toBuilder. Most
 * actions are made by a nested Builder with public mutable fields, which the action's constructor
 * copies into final fields. Actions that carry a Throwable pass it through an ExceptionMapper, so
 * only the mapped value reaches the settings. Several actions also set the numeric level, so the
 * last level-setting action applied decides it.
 */
package app.tax.state;

import app.camera.options.ViewState;
import app.dialog.ScreenState;
import app.errors.ExceptionMapper;
import app.resources.ResourceProvider;
import io.onetap.app.tax.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Root of all the actions; apply is the only abstract member, and each subclass decides which
 * parts of the settings it replaces.
 */
public abstract class StateAction implements ViewState {

  /**
   * Implementations read from the given settings, copy them through toBuilder, change a few values
   * and return the built copy, so values an action does not set keep whatever toBuilder carried
   * over.
   */
  public abstract AppSettings apply(AppSettings appSettings);


  /**
   * Chooses one of two sets of welcome strings, depending on the downloaded flag, and writes them
   * into the settings.
   */
  public static class SetMessage extends StateAction {

    public final boolean downloaded;
    public final ResourceProvider resources;

    /**
     * Copies the builder's values once, so changing the builder afterwards does not affect an
     * action already built.
     */
    public SetMessage(Builder builder) {
      this.downloaded = builder.downloaded;
      this.resources = builder.resources;
    }


    @Override
    public AppSettings apply(AppSettings appSettings) {
      // All three strings are picked by the same flag, so title, description and action always
      // come from the same set; resources must be non-null by the time apply runs, because it is
      // dereferenced here.
      String title = isDownloaded() ? resources.getString(R.string.thank_you_for_downloading_1tap_tax)
          : resources.getString(R.string.welcome_to_your_virtual_bookkeeper_caps);
      String description = isDownloaded() ? resources.getString(R.string.add_income_see_profit_real_time)
          : resources.getString(R.string.add_income_and_expenses_see_profit_real_time);
      String action = isDownloaded() ? resources.getString(R.string.continue_to_1tap_tax) :
          resources.getString(R.string.take_1tap_for_a_spin);

      return AppSettings.toBuilder(appSettings)
          .title(title)
          .description(description)
          .action(action).build();
    }

    public boolean isDownloaded() {
      return downloaded;
    }

    /**
     * An unset downloaded flag stays false, which selects the welcome set; resources stays null
     * until setResources is called.
     */
    public static final class Builder {

      public boolean downloaded;
      public ResourceProvider resources;

      public SetMessage build() {
        return new SetMessage(this);
      }

      public Builder setResources(ResourceProvider resources) {
        this.resources = resources;
        return this;
      }

      public Builder setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        return this;
      }
    }

    /**
     * Two messages are equal only when both the flag and the resource provider match, so actions
     * built with different providers never compare equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetMessage that = (SetMessage) o;
      return downloaded == that.downloaded &&
          Objects.equals(resources, that.resources);
    }

    @Override
    public int hashCode() {
      return Objects.hash(downloaded, resources);
    }
  }

  /**
   * Stores a date filter start and its UTC flag, and marks the date filter as changed.
   */
  public static class SetTimestamp extends StateAction {

    public final long timestamp;
    public final boolean utc;

    public SetTimestamp(Builder builder) {
      this.timestamp = builder.timestamp;
      this.utc = builder.utc;
    }

    public long timestamp() {
      return timestamp;
    }

    public boolean utc() {
      return utc;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      // filterDateFrom takes an int, so the long timestamp is narrowed; only values from
      // -2147483648 to 2147483647 arrive unchanged, and higher bits are dropped for anything
      // larger. filterDateModified is set to true whatever timestamp is given.
      return AppSettings.toBuilder(appSettings)
          .filterDateFrom((int) timestamp())
          .filterUtc(utc())
          .filterDateModified(true)
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetTimestamp that = (SetTimestamp) o;
      return timestamp == that.timestamp &&
          utc == that.utc;
    }

    @Override
    public int hashCode() {
      return Objects.hash(timestamp, utc);
    }

    /**
     * Unset fields keep timestamp 0 and utc false, and build can be called again to make further
     * actions from the current values.
     */
    public static final class Builder {

      public long timestamp;
      public boolean utc;

      public Builder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      public Builder setUtc(boolean on) {
        this.utc = on;
        return this;
      }

      public SetTimestamp build() {
        return new SetTimestamp(this);
      }
    }

  }

  /**
   * Writes a count into the nested StateBuilder and replaces its error with the mapped form of the
   * given Throwable.
   */
  public static class SetCount extends StateAction {

    public final int count;
    public final Throwable error;
    public final ExceptionMapper cause;

    public SetCount(Builder builder) {
      this.count = builder.count;
      this.error = builder.error;
      this.cause = builder.cause;
    }

    public int count() {
      return count;
    }

    public Throwable error() {
      return error;
    }

    public ExceptionMapper cause() {
      return cause;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      StateBuilder builder = appSettings.getStateBuilder();
      // The mapper is called only when an error is present, so cause may be left null when error
      // is null; a non-null error with a null cause fails on the map call. The count is written in
      // both cases.
      return AppSettings.toBuilder(appSettings).stateBuilder(StateBuilder.toBuilder(builder)
          .count(count())
          .error(error() != null ? cause().map(error()) : null)
          .build()).build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetCount that = (SetCount) o;
      return count == that.count &&
          Objects.equals(error, that.error) &&
          Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
      return Objects.hash(count, error, cause);
    }

    /**
     * Unset builder fields keep Java defaults: count 0 and null error and cause. A null error
     * clears the existing state error.
     */
    public static final class Builder {

      public int count;
      public Throwable error;
      public ExceptionMapper cause;

      public Builder setCount(int count) {
        this.count = count;
        return this;
      }

      public Builder setError(Throwable error) {
        this.error = error;
        return this;
      }

      public Builder setCause(ExceptionMapper cause) {
        this.cause = cause;
        return this;
      }

      public SetCount build() {
        return new SetCount(this);
      }
    }
  }

  /**
   * Writes the flag into the Progress part of the settings and leaves the other Progress values as
   * copied.
   */
  public static class SetFlag extends StateAction {

    public final boolean flag;

    public SetFlag(Builder builder) {
      this.flag = builder.flag;
    }

    public boolean flag() {
      return flag;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      Progress progress = appSettings.getProgress();
      return AppSettings.toBuilder(appSettings)
          .progress(Progress.toBuilder(progress)
              .flag(flag())
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetFlag that = (SetFlag) o;
      return flag == that.flag;
    }

    @Override
    public int hashCode() {
      return Objects.hash(flag);
    }

    /**
     * There is no setter, so callers assign the public flag field directly; left alone it stays
     * false and clears the progress flag.
     */
    public static final class Builder {

      public boolean flag;

      public SetFlag build() {
        return new SetFlag(this);
      }
    }

  }

  /** The lost-password request runs: the page shows its spinner until SetTitle or SetFailure. */
  public static class SetPending extends StateAction {

    /**
     * Sets the same progress flag that SetFlag, SetFailure and SetTitle also write; it turns the
     * flag on, while SetFailure and SetTitle turn it off.
     */
    @Override
    public AppSettings apply(AppSettings appSettings) {
      return AppSettings.toBuilder(appSettings)
          .progress(Progress.toBuilder(appSettings.getProgress()).flag(true).build())
          .build();
    }

    /**
     * Carrying no data, any two instances of exactly this class are equal; the getClass check
     * keeps instances of a subclass unequal to it.
     */
    @Override
    public boolean equals(Object o) {
      return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
      // Returns a value that does not change between instances, matching equals, which treats
      // every instance as the same.
      return SetPending.class.hashCode();
    }

    public static final class Builder {

      public SetPending build() {
        return new SetPending();
      }
    }

  }

  /**
   * Maps three booleans to a level and a toast flag in one step.
   */
  public static class SetModes extends StateAction {

    public final boolean modeA;
    public final boolean modeB;
    public final boolean modeC;

    public SetModes(Builder builder) {
      this.modeA = builder.modeA;
      this.modeB = builder.modeB;
      this.modeC = builder.modeC;
    }

    public boolean modeA() {
      return modeA;
    }

    public boolean modeB() {
      return modeB;
    }

    public boolean modeC() {
      return modeC;
    }

    /**
     * Traced cases: A and C both true gives level 6; C false gives level 4 whatever A and B are; C
     * true with A false gives level 5. The toast is shown only in the first case and only when B
     * is false, so B affects only the toast, never the level. For example, A=true, B=true, C=true
     * gives level 6 with no toast.
     */
    @Override
    public AppSettings apply(AppSettings appSettings) {
      int tabIndex = 0;
      boolean toast = modeA() && modeC() && !modeB();

      if(modeA() && modeC()) {
        tabIndex = 6;
      } else {
        if(!modeC()) {
          tabIndex = 4;
        } else {
          if(!modeA()) {
            tabIndex = 5;
          }
        }
      }
      return AppSettings.toBuilder(appSettings)
          .level(tabIndex)
          .toast(toast)
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetModes that = (SetModes) o;
      return modeA == that.modeA &&
          modeB == that.modeB &&
          modeC == that.modeC;
    }

    @Override
    public int hashCode() {
      return Objects.hash(modeA, modeB, modeC);
    }

    /**
     * All three modes start false, which leads to level 4 and no toast when apply runs.
     */
    public static final class Builder {

      public boolean modeA;
      public boolean modeB;
      public boolean modeC;

      public SetModes build() {
        return new SetModes(this);
      }

      public Builder setModeA(boolean on) {
        this.modeA = on;
        return this;
      }

      public Builder setModeB(boolean on) {
        this.modeB = on;
        return this;
      }

      public Builder setModeC(boolean on) {
        this.modeC = on;
        return this;
      }

    }
  }

  /**
   * Hides the dialog and marks it dismissed in one copy, so both values change together.
   */
  public static class Reset extends StateAction {

    /**
     * Reset has no Builder and does not override equals, so it is created directly and two
     * separate instances compare unequal.
     */
    @Override
    public AppSettings apply(AppSettings appSettings) {
      Dialog2 dialog2 = appSettings.getDialog();
      return AppSettings.toBuilder(appSettings).dialog(Dialog2.toBuilder(dialog2)
          .visible(false)
          .dismissed(true)
          .build()).build();
    }


  }

  /**
   * Ends a pending request on the Progress part: the flag set by SetPending is turned off and the
   * mapped error is stored.
   */
  public static class SetFailure extends StateAction {

    public final Throwable error;
    public final ExceptionMapper cause;

    public SetFailure(Builder builder) {
      this.error = builder.error;
      this.cause = builder.cause;
    }

    public Throwable error() {
      return error;
    }

    public ExceptionMapper cause() {
      return cause;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      // Unlike SetCount, the mapper is called with no null check, so cause must be non-null; what
      // map returns for a null error depends on the mapper.
      return AppSettings.toBuilder(appSettings)
          .progress(Progress.toBuilder(appSettings.getProgress())
              .flag(false)
              .error(cause().map(error()))
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetFailure that = (SetFailure) o;
      return Objects.equals(error, that.error) &&
          Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
      return Objects.hash(error, cause);
    }

    /**
     * Both fields start null; setCause must be called before the action is applied, or apply fails
     * on the map call.
     */
    public static final class Builder {

      public Throwable error;
      public ExceptionMapper cause;

      public SetFailure build() {
        return new SetFailure(this);
      }


      public Builder setError(Throwable error) {
        this.error = error;
        return this;
      }

      public Builder setCause(ExceptionMapper mapper) {
        this.cause = mapper;
        return this;
      }
    }

  }

  /**
   * Hides the dialog and stores the mapped error on it; unlike Reset, it leaves the dismissed
   * value as copied.
   */
  public static class SetFailureDetail extends StateAction {

    public final Throwable error;
    public final ExceptionMapper cause;

    public SetFailureDetail(Builder builder) {
      this.error = builder.error;
      this.cause = builder.cause;
    }

    public Throwable error() {
      return error;
    }

    public ExceptionMapper cause() {
      return cause;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      // cause is dereferenced unconditionally here, so it must be set even when error is null.
      return AppSettings.toBuilder(appSettings)
          .dialog(Dialog2.toBuilder(appSettings.getDialog())
              .visible(false)
              .error(cause().map(error()))
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetFailureDetail that = (SetFailureDetail) o;
      return Objects.equals(error, that.error) &&
          Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
      return Objects.hash(error, cause);
    }

    public static final class Builder {

      public Throwable error;
      public ExceptionMapper cause;

      public SetFailureDetail build() {
        return new SetFailureDetail(this);
      }

      public Builder setError(Throwable error) {
        this.error = error;
        return this;
      }

      public Builder setCause(ExceptionMapper mapper) {
        this.cause = mapper;
        return this;
      }
    }

  }

  /**
   * Stores the account list and, unless the view is expanded, picks a level from whether the list
   * has entries.
   */
  public static class SetEntries extends StateAction {

    public final boolean expanded;
    public final List<Account> entries;

    /**
     * Only the list reference is copied, so the action, its builder and any caller still holding
     * the list share one list.
     */
    public SetEntries(Builder builder) {
      this.expanded = builder.expanded;
      this.entries = builder.entries;
    }

    public List<Account> entries() {
      return entries;
    }

    public boolean expanded() {
      return expanded;
    }

    /**
     * When expanded is false the level becomes 1 for a list with at least one entry and 0 for an
     * empty one; when expanded is true the current level is kept. entries must be non-null in both
     * cases, because Collections.unmodifiableList rejects null.
     */
    @Override
    public AppSettings apply(AppSettings appSettings) {
      StateBuilder builder = appSettings.getStateBuilder();
      int tabIndex = appSettings.getLevel();
      if(!expanded()) {
        tabIndex = entries().size() > 0 ? 1 : 0;
      }
      // unmodifiableList wraps rather than copies, so the stored view blocks writes through the
      // settings but still shows later changes made to the original list.
      return AppSettings.toBuilder(appSettings)
          .level(tabIndex)
          .stateBuilder(StateBuilder.toBuilder(builder)
              .accounts(Collections.unmodifiableList(entries()))
              .build()).build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetEntries that = (SetEntries) o;
      return expanded == that.expanded &&
          Objects.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
      return Objects.hash(expanded, entries);
    }

    /**
     * expanded starts false, so the level is recomputed from the list unless setExpanded(true) is
     * called.
     */
    public static final class Builder {

      public boolean expanded;
      public List<Account> entries;

      public Builder setEntries(List<Account> entries) {
        this.entries = entries;
        return this;
      }

      public Builder setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
      }

      public SetEntries build() {
        return new SetEntries(this);
      }
    }
  }


  /**
   * Stores a list of business types in Status and moves the level to 4.
   */
  public static class SetItems extends StateAction {

    public final List<BusinessType> items;

    public SetItems(Builder builder) {
      this.items = builder.items;
    }

    public List<BusinessType> items() {
      return items;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      Status status = appSettings.getStatus();
      return AppSettings.toBuilder(appSettings)
          .level(4)
          .status(Status.toBuilder(status)
              .loading(false)
              .selected(false)
              .businessTypes(items())
              .build()).build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetItems that = (SetItems) o;
      return Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
      return Objects.hash(items);
    }

    public static final class Builder {

      public List<BusinessType> items;

      public Builder setItems(List<BusinessType> items) {
        this.items = items;
        return this;
      }

      public SetItems build() {
        return new SetItems(this);
      }
    }
  }

  /**
   * Writes the mapped error into Status and turns off both loading and saving, so neither
   * indicator stays on after a failure.
   */
  public static class SetError extends StateAction {

    public final Throwable error;
    public final ExceptionMapper cause;

    public SetError(Builder builder) {
      this.error = builder.error;
      this.cause = builder.cause;
    }

    public Throwable error() {
      return error;
    }

    public ExceptionMapper cause() {
      return cause;
    }


    @Override
    public AppSettings apply(AppSettings appSettings) {
      Status status = appSettings.getStatus();
      // The mapper is called without a null check, so cause must be set before apply runs.
      return AppSettings.toBuilder(appSettings)
          .status(Status.toBuilder(status)
              .error(cause().map(error()))
              .loading(false)
              .saving(false)
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetError that = (SetError) o;
      return Objects.equals(error, that.error) &&
          Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
      return Objects.hash(error, cause);
    }

    public static final class Builder {

      public Throwable error;
      public ExceptionMapper cause;

      public Builder setCause(ExceptionMapper cause) {
        this.cause = cause;
        return this;
      }

      public Builder setError(Throwable error) {
        this.error = error;
        return this;
      }

      public SetError build() {
        return new SetError(this);
      }
    }

  }

  /**
   * Ends loading on the ScreenState and sets whether it is enabled; SetPair sets enabled as well
   * but leaves loading alone.
   */
  public static class SetEnabled extends StateAction {

    public final boolean enabled;

    public SetEnabled(Builder builder) {
      this.enabled = builder.enabled;
    }

    public boolean enabled() {
      return enabled;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      ScreenState screenState = appSettings.getScreenState();
      return AppSettings.toBuilder(appSettings)
          .screenState(ScreenState.toBuilder(screenState)
              .setLoading(false)
              .setEnabled(enabled())
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetEnabled that = (SetEnabled) o;
      return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
      return Objects.hash(enabled);
    }

    public static final class Builder {

      public boolean enabled;

      public Builder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
      }

      public SetEnabled build() {
        return new SetEnabled(this);
      }
    }

  }

  /**
   * Replaces the ScreenState tags with the given list; a null list is passed on as null, unlike
   * SetErrors, which keeps the existing tags when its messages are null.
   */
  public static class SetLabels extends StateAction {

    public final List<String> labels;

    public SetLabels(Builder builder) {
      this.labels = builder.labels;
    }

    public List<String> labels() {
      return labels;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      ScreenState screenState = appSettings.getScreenState();
      return AppSettings.toBuilder(appSettings)
          .screenState(ScreenState.toBuilder(screenState)
              .setTags(labels())
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetLabels that = (SetLabels) o;
      return Objects.equals(labels, that.labels);
    }

    @Override
    public int hashCode() {
      return Objects.hash(labels);
    }

    public static final class Builder {

      public List<String> labels;

      public Builder setLabels(List<String> labels) {
        this.labels = labels;
        return this;
      }


      public SetLabels build() {
        return new SetLabels(this);
      }
    }

  }

  /**
   * first becomes the ScreenState enabled value and second its visible value; loading and tags
   * stay as copied.
   */
  public static class SetPair extends StateAction {

    public final boolean first;
    public final boolean second;

    public SetPair(Builder builder) {
      this.first = builder.first;
      this.second = builder.second;
    }

    public boolean first() {
      return first;
    }

    public boolean second() {
      return second;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      ScreenState screenState = appSettings.getScreenState();
      return AppSettings.toBuilder(appSettings)
          .screenState(ScreenState.toBuilder(screenState)
              .setEnabled(first())
              .setVisible(second())
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetPair that = (SetPair) o;
      return first == that.first &&
          second == that.second;
    }

    @Override
    public int hashCode() {
      return Objects.hash(first, second);
    }

    /**
     * Both values start false, so an unconfigured builder disables and hides the screen.
     */
    public static final class Builder {

      public boolean first;
      public boolean second;

      public Builder setFirst(boolean first) {
        this.first = first;
        return this;
      }

      public Builder setSecond(boolean second) {
        this.second = second;
        return this;
      }

      public SetPair build() {
        return new SetPair(this);
      }
    }

  }

  /**
   * Changes only the dialog's visible value; the dismissed value and error set by Reset or
   * SetFailureDetail are kept.
   */
  public static class SetVisible extends StateAction {

    public final boolean visible;

    public SetVisible(Builder builder) {
      this.visible = builder.visible;
    }

    public boolean visible() {
      return visible;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      Dialog2 dialog2 = appSettings.getDialog();
      return AppSettings.toBuilder(appSettings)
          .dialog(Dialog2.toBuilder(dialog2)
              .visible(visible())
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetVisible that = (SetVisible) o;
      return visible == that.visible;
    }

    @Override
    public int hashCode() {
      return Objects.hash(visible);
    }

    public static final class Builder {

      public boolean visible;

      public Builder setVisible(boolean visible) {
        this.visible = visible;
        return this;
      }


      public SetVisible build() {
        return new SetVisible(this);
      }
    }

  }

  /**
   * Updates the Status flags: first goes to saving and second goes to loading, and selected is
   * always cleared.
   */
  public static class SetFlags extends StateAction {

    public final boolean first;
    public final boolean second;

    public SetFlags(Builder builder) {
      this.first = builder.first;
      this.second = builder.second;
    }

    public boolean second() {
      return second;
    }

    public boolean first() {
      return first;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      // The pairing is easy to swap by mistake: setFirst controls saving and setSecond controls
      // loading, even though the accessors are declared with second before first.
      Status status = appSettings.getStatus();
      return AppSettings.toBuilder(appSettings)
          .status(Status.toBuilder(status)
              .selected(false)
              .loading(second())
              .saving(first())
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetFlags that = (SetFlags) o;
      return first == that.first &&
          second == that.second;
    }

    @Override
    public int hashCode() {
      return Objects.hash(first, second);
    }

    public static final class Builder {

      public boolean first;
      public boolean second;

      public Builder setFirst(boolean first) {
        this.first = first;
        return this;
      }

      public Builder setSecond(boolean second) {
        this.second = second;
        return this;
      }

      public SetFlags build() {
        return new SetFlags(this);
      }


    }

  }

  /**
   * Chooses between a toast and a level from an enabled flag and two mode flags.
   */
  public static class SetMode extends StateAction {

    public final boolean enabled;
    public final boolean primary;
    public final boolean secondary;

    public SetMode(Builder builder) {
      this.enabled = builder.enabled;
      this.primary = builder.primary;
      this.secondary = builder.secondary;
    }

    public boolean primary() {
      return primary;
    }

    public boolean secondary() {
      return secondary;
    }

    public boolean enabled() {
      return enabled;
    }

    /**
     * When disabled, the level is kept and no toast is shown. When enabled with neither mode set,
     * the toast is shown and the level is kept. When enabled with a mode set, primary gives level
     * 4 and otherwise secondary gives 5, so primary wins when both are true: enabled, primary and
     * secondary all true gives level 4 and no toast.
     */
    @Override
    public AppSettings apply(AppSettings appSettings) {
      boolean showToast = enabled() && !secondary() && !primary();
      int level = appSettings.getLevel();
      if(!showToast && enabled()) {
        level = primary() ? 4 : secondary() ? 5 : level;
      }
      return AppSettings.toBuilder(appSettings)
          .level(level)
          .toast(showToast)
          .build();


    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetMode that = (SetMode) o;
      return enabled == that.enabled &&
          primary == that.primary &&
          secondary == that.secondary;
    }

    @Override
    public int hashCode() {
      return Objects.hash(enabled, primary, secondary);
    }

    /**
     * All three values start false, which leaves the level unchanged and shows no toast.
     */
    public static final class Builder {

      public boolean enabled;
      public boolean primary;
      public boolean secondary;

      public Builder setPrimary(boolean primary) {
        this.primary = primary;
        return this;
      }

      public Builder setSecondary(boolean secondary) {
        this.secondary = secondary;
        return this;
      }

      public Builder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
      }

      public SetMode build() {
        return new SetMode(this);
      }
    }
  }

  /**
   * Stores a name in Status and ties the selected value to whether that name is non-null.
   */
  public static class SetName extends StateAction {

    public final String name;

    public SetName(Builder builder) {
      this.name = builder.name;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      // A null name clears both the name and the selected value, so SetName with null undoes an
      // earlier selection in one step.
      Status status = appSettings.getStatus();
      return AppSettings.toBuilder(appSettings)
          .status(Status.toBuilder(status)
              .name(name)
              .selected(name != null)
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetName that = (SetName) o;
      return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
      return Objects.hash(name);
    }

    public static final class Builder {

      public String name;

      public Builder setName(String name) {
        this.name = name;
        return this;
      }

      public SetName build() {
        return new SetName(this);
      }
    }

  }

  /**
   * Replaces the whole Config in the settings with the one carried by the action, null included.
   */
  public static class SetConfig extends StateAction {

    public final Config config;

    public SetConfig(Builder builder) {
      this.config = builder.config;
    }

    public Config config() {
      return config;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      return AppSettings.toBuilder(appSettings)
          .config(config())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetConfig that = (SetConfig) o;
      return Objects.equals(config, that.config);
    }

    @Override
    public int hashCode() {
      return Objects.hash(config);
    }

    public static final class Builder {

      public Config config;

      public Builder setConfig(Config config) {
        this.config = config;
        return this;
      }

      public SetConfig build() {
        return new SetConfig(this);
      }
    }

  }

  /**
   * Sets the level directly; several other actions also set it as a side effect (SetModes to 4, 5
   * or 6, SetEntries to 0 or 1, SetItems to 4, SetTitle to 2, SetMode to 4 or 5), so the most
   * recent of these decides it.
   */
  public static class SetLevel extends StateAction {

    public final int level;

    public SetLevel(Builder builder) {
      this.level = builder.level;
    }

    public int level() {
      return level;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      // The level is written as given, with no range check; the builder default is 0.
      return AppSettings.toBuilder(appSettings).level(level()).build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetLevel that = (SetLevel) o;
      return level == that.level;
    }

    @Override
    public int hashCode() {
      return Objects.hash(level);
    }

    public static final class Builder {

      public int level;

      public Builder setLevel(int level) {
        this.level = level;
        return this;
      }

      public SetLevel build() {
        return new SetLevel(this);
      }
    }

  }

  /**
   * Ends a pending request successfully: moves the level to 2, turns off the progress flag and
   * stores the title in Progress.
   */
  public static class SetTitle extends StateAction {

    public final String title;

    public SetTitle(Builder builder) {
      this.title = builder.title;
    }

    public String title() {
      return title;
    }


    @Override
    public AppSettings apply(AppSettings appSettings) {
      // Level, flag and title change in one copy, so callers see the spinner stop at the same
      // moment the title and level 2 appear.
      return AppSettings.toBuilder(appSettings)
          .level(2)
          .progress(Progress.toBuilder(appSettings.getProgress())
              .flag(false)
              .title(title())
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetTitle that = (SetTitle) o;
      return Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
      return Objects.hash(title);
    }

    public static final class Builder {

      public String title;

      public Builder setTitle(String title) {
        this.title = title;
        return this;
      }


      public SetTitle build() {
        return new SetTitle(this);
      }
    }

  }

  /**
   * Updates the ScreenState with new tags and a status built by mapping the error.
   */
  public static class SetErrors extends StateAction {

    public final List<String> messages;
    public final Throwable error;
    public final ExceptionMapper cause;

    public SetErrors(Builder builder) {
      this.messages = builder.messages;
      this.error = builder.error;
      this.cause = builder.cause;
    }

    public Throwable error() {
      return error;
    }

    public ExceptionMapper cause() {
      return cause;
    }

    public List<String> messages() {
      return messages;
    }

    @Override
    public AppSettings apply(AppSettings appSettings) {
      // The current ScreenState is read first so that its tags can be reused when messages is
      // null.
      ScreenState screenState = appSettings.getScreenState();
      // Tags fall back to the existing ones when messages is null, while the status is always
      // replaced; cause must be non-null because map is called whatever the error is.
      return AppSettings.toBuilder(appSettings)
          .screenState(ScreenState.toBuilder(screenState)
              .setTags(messages() != null ? messages() : screenState.getTags())
              .setStatus(cause().map(error()))
              .build())
          .build();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SetErrors that = (SetErrors) o;
      return Objects.equals(messages, that.messages) &&
          Objects.equals(error, that.error) &&
          Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
      return Objects.hash(messages, error, cause);
    }

    /**
     * All three fields start null; leaving messages unset keeps the current tags, but cause must
     * be set before apply runs.
     */
    public static final class Builder {

      public List<String> messages;
      public Throwable error;
      public ExceptionMapper cause;

      public Builder setError(Throwable error) {
        this.error = error;
        return this;
      }

      public Builder setCause(ExceptionMapper mapper) {
        this.cause = mapper;
        return this;
      }

      public Builder setMessages(List<String> messages) {
        this.messages = messages;
        return this;
      }

      public SetErrors build() {
        return new SetErrors(this);
      }
    }

  }
}
