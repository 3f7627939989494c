/* Stand-in for the outside utility library: what an ad slot tells its screen. */
package mylibsutil.myinterface;

public interface OnAdsListener {
    void OnLoaded();

    void OnCloseAds();

    void OnLoadFail();
}
