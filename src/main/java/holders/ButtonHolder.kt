package holders

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of the folder and file lists: one Button.
 */
class ButtonHolder(button: Button) : RecyclerView.ViewHolder(button)
