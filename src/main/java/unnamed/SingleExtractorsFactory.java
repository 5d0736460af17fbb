/*
 * Each call returns a new array holding one new TsExtractor.
 */
package unnamed;

final class SingleExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new TsExtractor()};
  }

}
