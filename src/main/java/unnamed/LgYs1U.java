package unnamed;

final class LgYs1U implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // Each call returns a new array holding a fresh Mp3Extractor, so callers never share instances.
    return new Extractor[] {new Mp3Extractor()};
  }
}
