package unnamed;

public interface ToggleListener {

    public void onToggle(boolean isOn);
    public void onAction();

}
