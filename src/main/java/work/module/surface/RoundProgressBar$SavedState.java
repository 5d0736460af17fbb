package work.module.surface;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The parcel holds the superclass state followed by one int for progress.
 */
final class RoundProgressBar$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<RoundProgressBar$SavedState> CREATOR = new Parcelable.Creator<RoundProgressBar$SavedState>() {
        public RoundProgressBar$SavedState createFromParcel(Parcel parcel) {
            return new RoundProgressBar$SavedState(parcel);
        }

        public RoundProgressBar$SavedState[] newArray(int size) {
            return new RoundProgressBar$SavedState[size];
        }
    };
    int progress;


    RoundProgressBar$SavedState(Parcelable superState) {
        super(superState);
    }

    private RoundProgressBar$SavedState(Parcel in) {
        super(in);
        // Reads must follow the order used in writeToParcel: super state first, then progress.
        this.progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        super.writeToParcel(destination, flags);
        destination.writeInt(this.progress);
    }

}
