package unnamed;

/** Something a view's click is handed to (ClickHandler2 case 6). */
public interface Presenter {
    void handleClick();
}
