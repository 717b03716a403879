/*
 * Base for an audio stage that keeps the input and output formats, the end-of-input flag and a
 * reusable output buffer, leaving the format choice to onConfigure and stage-specific work to the
 * on* hooks. configure records the formats, flush and reset clear the output before calling their
 * hooks, and getOutput hands the current output buffer over once. The sentinels NOT_SET and
 * EMPTY_BUFFER are compared by reference, so "not set" and "no output" mean exactly those objects.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor
  implements AudioStage
{
  /**
   * Backing storage reused across replaceOutputBuffer calls; it is replaced only when a larger
   * size is requested.
   */
  public ByteBuffer buffer = AudioStage.EMPTY_BUFFER;
  public StreamFormat inputAudioFormat;
  public boolean inputEnded;
  public StreamFormat outputAudioFormat;
  public ByteBuffer outputBuffer = AudioStage.EMPTY_BUFFER;
  public StreamFormat pendingInputAudioFormat;
  public StreamFormat pendingOutputAudioFormat;
  
  public BaseAudioProcessor()
  {
    StreamFormat notSet = StreamFormat.NOT_SET;
    inputAudioFormat = notSet;
    outputAudioFormat = notSet;
    pendingInputAudioFormat = notSet;
    pendingOutputAudioFormat = notSet;
  }
  
  @Override
  public final StreamFormat configure(StreamFormat format) throws UnsupportedFormatException
  {
    inputAudioFormat = format;
    format = onConfigure(format);
    outputAudioFormat = format;
    // A subclass that does nothing for this input returns NOT_SET from onConfigure, which also
    // makes isActive false.
    if (isActive()) {
      return format;
    }
    return StreamFormat.NOT_SET;
  }
  
  @Override
  public long getDurationAfterProcessorApplied(long durationUs)
  {
    return durationUs;
  }
  
  @Override
  public ByteBuffer getOutput()
  {
    ByteBuffer output = outputBuffer;
    // Handing the buffer over once lets isEnded become true after the end was queued and the last
    // output was taken.
    outputBuffer = AudioStage.EMPTY_BUFFER;
    return output;
  }
  
  @Override
  public final void queueEndOfStream()
  {
    inputEnded = true;
    onQueueEndOfStream();
  }
  
  @Override
  public final void flush()
  {
    outputBuffer = AudioStage.EMPTY_BUFFER;
    inputEnded = false;
    // Flush keeps the configured formats by copying them into the pending slots, while reset
    // clears every format back to NOT_SET.
    pendingInputAudioFormat = inputAudioFormat;
    pendingOutputAudioFormat = outputAudioFormat;
    onFlush();
  }
  
  @Override
  public final void reset()
  {
    outputBuffer = AudioStage.EMPTY_BUFFER;
    inputEnded = false;
    StreamFormat notSet = StreamFormat.NOT_SET;
    inputAudioFormat = notSet;
    outputAudioFormat = notSet;
    pendingInputAudioFormat = notSet;
    pendingOutputAudioFormat = notSet;
    ByteBuffer emptyBuffer = AudioStage.EMPTY_BUFFER;
    buffer = emptyBuffer;
    outputBuffer = emptyBuffer;
    onReset();
  }
  
  @Override
  public boolean isActive()
  {
    StreamFormat format = outputAudioFormat;
    return format != StreamFormat.NOT_SET;
  }
  
  @Override
  public boolean isEnded()
  {
    return (inputEnded) && (outputBuffer == AudioStage.EMPTY_BUFFER);
  }
  
  public void onFlush() {}
  
  public abstract StreamFormat onConfigure(StreamFormat format) throws UnsupportedFormatException;
  
  public void onQueueEndOfStream() {}
  
  public void onReset() {}
  
  public final ByteBuffer replaceOutputBuffer(int size)
  {
    // Example: with capacity 4096, a size of 1024 reuses and clears the buffer, while 8192
    // allocates a new direct native-order buffer. After clear, the limit is the full capacity, not
    // size.
    if (buffer.capacity() < size) {
      buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) buffer).clear();
    }
    ByteBuffer newBuffer = buffer;
    outputBuffer = newBuffer;
    return newBuffer;
  }
}
