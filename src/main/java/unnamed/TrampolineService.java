package unnamed;

/**
 * The service that ServiceConnectionAdapter's binding belongs to (from API 26 a dead binding is
 * reported too).
 */
class TrampolineService {
}
