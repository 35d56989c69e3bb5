package com.brideto.model;

import com.brideto.auctions.model.AuctionSummary;
import com.brideto.model.interfaces.Annotation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Map annotation grouping auctions by city name. Its position is the centre of their bounds and
 * its label is the auction count.
 */
public class AuctionCluster implements Annotation, Serializable {
    private final List<AuctionSummary> auctions;
    private final String               city;

    /**
     * Builds one cluster per distinct city, ordered by city name because TreeMap keeps its keys
     * sorted. City matching is case-sensitive here, so names differing only in case form separate
     * clusters. An empty input gives an empty list.
     */
    public static List<AuctionCluster> createClusters(List<AuctionSummary> auctions) {
        // Grouping locations by city
        TreeMap<String, ArrayList<AuctionSummary>> auctionsByCity = new TreeMap<>();
        for (AuctionSummary auction : auctions) {
            // Filter out auction locations with NULL city, latitude or longitude
            if (auction.getLocation() != null && auction.getLocation().getCity() != null
                    && auction.getLocation().getLatitude() != null
                    && auction.getLocation().getLongitude() != null) {
                String                     city = auction.getLocation().getCity();
                ArrayList<AuctionSummary> auctionsInCity
                        = auctionsByCity.get(city);
                if (auctionsInCity == null) {
                    auctionsInCity = new ArrayList<>();
                    auctionsByCity.put(city, auctionsInCity);
                }
                auctionsInCity.add(auction);
            }
        }

        // Creating a list of AuctionCluster
        List<AuctionCluster> clusters = new ArrayList<>();
        for (Map.Entry<String, ArrayList<AuctionSummary>> entry : auctionsByCity.entrySet()) {
            String city = entry.getKey();
            ArrayList<AuctionSummary> auctionsInCluster = entry.getValue();
            // The constructor sorts each city's list in place.
            AuctionCluster cluster = new AuctionCluster(auctionsInCluster, city);
            clusters.add(cluster);
        }
        return clusters;
    }

    /**
     * Initializing with a list of auctions and a city; the auctions are sorted by date.
     * No check is performed, it is the caller's responsibility to make sure
     * all auctions are from a single city.
     */
    public AuctionCluster(List<AuctionSummary> auctions, String city) {
        this.auctions = auctions;
        this.city = city;
        // Sorts the list that was passed in, so the caller's list is reordered too.
        Collections.sort(auctions, new AuctionDateComparator());
    }

    /**
     * Calculating center of all locations
     * @return center
     */
    public LatLng getCenter() {
        // The result is the centre of the bounding box, not the average of the points.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (AuctionSummary auction : auctions) {
            Location auctionLocation = auction.getLocation();
            // A missing or unparseable coordinate skips only that auction, not the whole cluster.
            try {
                double latitude  = Double.parseDouble(auctionLocation.getLatitude());
                double longitude = Double.parseDouble(auctionLocation.getLongitude());
                LatLng latLng = new LatLng(latitude, longitude);
                builder.include(latLng);
            } catch (NumberFormatException | NullPointerException ignored) {
                // Catch either null value or exception
            }
        }
        // build() throws when no point was included, so a cluster with no usable coordinates is
        // placed at 0,0.
        try {
            LatLngBounds bounds = builder.build();
            return bounds.getCenter();
        } catch (Exception exception) {
            // Handle no points in builder exception.
            return new LatLng(0,0);
        }
    }

    public String getTitle() {
        return this.city;
    }

    public List<AuctionSummary> getAuctions() {
        return this.auctions;
    }

    public String getCount() {
        // Formatted with the default locale so the digits match the user's locale.
        return String.format(Locale.getDefault(),"%d", this.auctions.size());
    }

    /* ==== Overriding methods of Object so this cluster can used in hashing ==== */

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AuctionCluster)) {
            return false;
        }
        AuctionCluster otherAuctionCluster = (AuctionCluster) other;
        // Equal when the city matches ignoring case and the counts match; the auctions themselves
        // are not compared.
        return otherAuctionCluster.city.equalsIgnoreCase(this.city)
                && otherAuctionCluster.auctions.size() == auctions.size();
    }

    /**
     * The key is the case-folded city followed by the count, e.g. a city with 5 auctions gives the
     * folded city name with 5 appended.
     */
    @Override
    public int hashCode() {
        // Using city and auction count for hash.
        String key = String.format("%s%d", foldCase(this.city), this.auctions.size());
        return key.hashCode();
    }

    private static String foldCase(String text) {
        if (text == null) return null;
        StringBuilder folded = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            folded.appendCodePoint(Character.toLowerCase(Character.toUpperCase(codePoint)));
            i += Character.charCount(codePoint);
        }
        return folded.toString();
    }

    /* ==== Implementing methods of Annotation interface ==== */

    @Override
    public LatLng getPosition() {
        // Center of locations in this cluster.
        return this.getCenter();
    }

    @Override
    public CharSequence getAnnotationText() {
        // The marker text is the number of auctions.
        return this.getCount();
    }


}
