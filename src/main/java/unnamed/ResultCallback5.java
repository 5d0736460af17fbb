package unnamed;

import unnamed.LoadRequest;

public interface ResultCallback5 {
    void onData(LoadRequest loadRequest);

    void onComplete();
}
