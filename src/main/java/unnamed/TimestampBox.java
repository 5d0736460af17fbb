package unnamed;

public final class TimestampBox {

  public long timestampUs;
}
