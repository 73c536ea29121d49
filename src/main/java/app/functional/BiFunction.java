package app.functional;

/**
 * Represents a function that accepts two arguments and produces a result.
 *
 * @param <Param1T> the type of the first argument to the function
 * @param <Param2T> the type of the second argument to the function
 * @param <ReturnT> the type of the result of the function
 */
public interface BiFunction<Param1T, Param2T, ReturnT> {
  /**
   * Applies this function to the given arguments.
   *
   * @param param1 the first function argument
   * @param param2 the second function argument
   * @return the function result
   */
  ReturnT apply(Param1T param1, Param2T param2);
}
