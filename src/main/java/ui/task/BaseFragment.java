package ui.task;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
}
