package unnamed;

final class LgYs1U implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // Each call returns a new array holding a fresh AmaqKh, so callers never share instances.
    return new Extractor[] {new AmaqKh()};
  }
}
