/*
 * Feeds the tutorial pager one fragment per STEPS entry, each an image and text pair. A fragment
 * receives only its index as an argument and looks the pair up itself. Because of that, the
 * framework can recreate a page from its saved arguments alone when FragmentStateAdapter destroys
 * and restores fragments.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jaltarex.magicfluid.livefluid.R

/** The three tutorial steps. */
class IntroPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = STEPS.size

    override fun createFragment(position: Int) = IntroPageFragment().apply { arguments = Bundle().apply { putInt("step", position) } }

    companion object {
        val STEPS = listOf(
            R.drawable.img_intro_1 to R.string.intro_step_1,
            R.drawable.img_intro_2 to R.string.intro_step_2,
            R.drawable.img_intro_3 to R.string.intro_step_3
        )
    }
}

class IntroPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_intro, container, false)
        // requireArguments throws if the fragment was made without its bundle, and a missing step
        // key reads as 0, which shows the first step.
        val (image, text) = IntroPagerAdapter.STEPS[requireArguments().getInt("step")]
        view.findViewById<ImageView>(R.id.imgIntro).setImageResource(image)
        view.findViewById<TextView>(R.id.txtIntro).setText(text)
        return view
    }
}
