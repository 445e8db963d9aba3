package app.pages;

import androidx.fragment.app.Fragment;

/**
 * A form page whose failures FailureHandler reports (its default kind).
 */
public class FormPageFragment extends Fragment {
}
