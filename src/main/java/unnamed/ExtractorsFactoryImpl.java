/*
 * Returns a new one-element array holding a new TsExtractor on every call.
 */
package unnamed;

final class ExtractorsFactoryImpl implements ExtractorsFactory {
   @Override
   public Extractor[] createExtractors() {
      return new Extractor[]{new TsExtractor()};
   }
}
