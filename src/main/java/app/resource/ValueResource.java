package app.resource;

import com.bumptech.glide.load.engine.Resource;
import binding.Checks;

/**
 * Resource that wraps an object that does not need to be recycled.
 *
 * @param <T> The type of object wrapped by this resource.
 */
public class ValueResource<T> implements Resource<T> {

  public final T value;

  public ValueResource(T value) {
    this.value = Checks.checkNotNull(value);
  }

  @Override
  public Class<T> getResourceClass() {
    // Reports the runtime class of the wrapped value, which may be a subclass of T, so the cast is
    // unchecked.
    @SuppressWarnings("unchecked") Class<T> result = (Class<T>) value.getClass();
    return result;
  }

  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  /**
   * Nothing to release, because the value is not pooled.
   */
  @Override
  public void recycle() {
  }
}
