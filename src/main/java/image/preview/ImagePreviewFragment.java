package image.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.camera.imagepreview.ImagePreviewAdapter;

import java.util.ArrayList;

/**
 * The two sides of a receipt one above the other, each with its delete button (arguments
 * image_paths and delete_button). A delete goes to the preview screen, which then resets this
 * view.
 */
public class ImagePreviewFragment extends Fragment implements ImagePreviewAdapter.ItemRemoveListener {

    public ArrayList<String> imagePaths;
    public RecyclerView sides;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A copy: the screen removes a deleted side from its own list.
        imagePaths = new ArrayList<>(getArguments().getStringArrayList("image_paths"));
        sides = new RecyclerView(inflater.getContext());
        sides.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        resetAfterDelete();
        return sides;
    }

    @Override
    public void onItemRemoved(int position) {
        imagePaths.remove(position);
        ((ImagePreviewAdapter.ItemRemoveListener) getActivity()).onItemRemoved(position);
    }

    /** Shows the sides that are left. */
    public void resetAfterDelete() {
        sides.setAdapter(new ImagePreviewAdapter(this, getArguments().getInt("delete_button"), imagePaths));
    }
}
