/*
 * Feeds a RecyclerView with one item per IntroPage, followed by a single premium item when
 * showPremiumItem is true. Positions below pages.size map to page holders, and position pages.size
 * maps to the premium holder. The premium holder's price text and optional divider margin come
 * from the mutable fields premiumPriceText and priceTopMargin. Those fields are read only at bind
 * time, so a caller that changes them must notify the item at pages.size, as PreviewPriceLoader
 * does.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.transport.InsetsListener
import com.elrorel.abtest.intro.IntroActivity
import com.lansavia.image.compressor.R

class IntroPagesAdapter(
    val pages: List<IntroPage>,
    val showPremiumItem: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays empty until a price is loaded and is shown as-is on the premium item.
     */
    var premiumPriceText: String = ""
    /**
     * When null, the divider keeps the margin from its inflated layout. Otherwise the value is
     * written into the divider's topMargin, in pixels, on every bind.
     */
    var priceTopMargin: Int? = null

    /** Loads the main product's price for the premium page (see PreviewPriceLoader). */
    suspend fun loadPreviewPrices(activity: IntroActivity) {
        PreviewPriceLoader(activity, this).load()
    }

    /**
     * For example, three pages with showPremiumItem gives 4 items, with the premium item at
     * position 3.
     */
    override fun getItemCount(): Int = pages.size + if (showPremiumItem) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Any position at or past pages.size is treated as premium. Given getItemCount, that is
        // only position pages.size itself.
        return if (position < pages.size) {
            VIEW_TYPE_PAGE
        } else {
            VIEW_TYPE_PREMIUM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_PAGE) {
            PageViewHolder(inflater.inflate(R.layout.item_intro_page, parent, false))
        } else {
            PremiumViewHolder(inflater.inflate(R.layout.item_intro_premium, parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is PageViewHolder -> {
                // position is below pages.size here, because only those positions get
                // VIEW_TYPE_PAGE.
                val page = pages[position]
                holder.image.setImageResource(page.imageRes)
                holder.title.setText(page.titleRes)
                holder.subtitle.setText(page.subtitleRes)
            }
            is PremiumViewHolder -> {
                holder.priceText.text = premiumPriceText
                priceTopMargin?.let { margin ->
                    val divider = holder.divider
                    val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = margin
                    divider.layoutParams = params
                }
            }
        }
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.imgIntroPage)
        val title: TextView = itemView.findViewById(R.id.txtTitle)
        val subtitle: TextView = itemView.findViewById(R.id.txtSubtitle)

        init {
            // Both holder types install the same insets listener on their root view once, at
            // creation.
            ViewCompat.setOnApplyWindowInsetsListener(itemView, InsetsListener(7))
        }
    }

    class PremiumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View = itemView.findViewById(R.id.divider)
        /**
         * The premium layout reuses the txtSubtitle id for the price. Its imgIntroPage image is
         * fixed once in init rather than set per bind.
         */
        val priceText: TextView = itemView.findViewById(R.id.txtSubtitle)

        init {
            itemView.findViewById<ImageView>(R.id.imgIntroPage).setImageResource(R.drawable.img_premium_item)
            ViewCompat.setOnApplyWindowInsetsListener(itemView, InsetsListener(7))
        }
    }

    companion object {
        private const val VIEW_TYPE_PAGE = 0
        private const val VIEW_TYPE_PREMIUM = 1
    }
}
