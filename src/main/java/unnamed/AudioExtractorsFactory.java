/*
 * Each call returns a new array holding one new AdtsExtractor.
 */
package unnamed;

final class AudioExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new AdtsExtractor()};
  }

}
