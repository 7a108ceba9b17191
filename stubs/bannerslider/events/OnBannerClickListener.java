/* Stand-in for the OnBannerClickListener of the bannerslider library, which no registry serves:
 * told the position of a tapped banner. */
package bannerslider.events;

public interface OnBannerClickListener {

    void onClick(int position);
}
