/*
 * Builds styled text by pairing appended strings with nested spans, using a stack of open-span
 * start offsets.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpanBuilder {
  public final SpannableStringBuilder builder = new SpannableStringBuilder();
  public final Deque<SpanMark> spanStack = new ArrayDeque<SpanMark>();

  public CharSequence build() {
    // Spans still open are closed innermost first, each one reaching to the end of the text.
    while (!spanStack.isEmpty()) {
      closeSpan();
    }
    return builder;
  }

  public SpanBuilder closeSpan() {
    // Calling this with no open span throws NoSuchElementException from ArrayDeque.
    SpanMark spanMark = spanStack.removeLast();
    // The span covers everything appended since it was opened; INCLUSIVE_EXCLUSIVE -> 17
    builder.setSpan(spanMark.span, spanMark.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return this;
  }

  public SpanBuilder append(String text) {
    builder.append(text);
    return this;
  }

  public SpanBuilder openSpan(Object span) {
    // The start is the current length, so the span begins at the next appended text.
    spanStack.addLast(new SpanMark(builder.length(), span));
    return this;
  }

  public static final class SpanMark {
    public final int start;
    public final Object span;

    public SpanMark(int start, Object span) {
      this.start = start;
      this.span = span;
    }
  }
}
