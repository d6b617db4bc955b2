/*
 * Value object for one lottery: name, ticket formats, jurisdictions, link, draw days and affiliate
 * links, all set once by the constructor except the name. Equality and hashing span every field
 * and reach into TicketFormat and Jurisdiction, which are also compared by value, so two
 * separately loaded lotteries with the same content are equal.
 */
package org.mivavan.randomapp.network.model;

import java.util.List;
import java.util.Objects;

/**
 * A lottery as the app's service sends it. The name is rewritten into a display title after
 * loading, so it is the only mutable field.
 */
public final class Lottery {
    private String name;
    private final List<TicketFormat> ticketFormats;
    private final List<Jurisdiction> jurisdictions;
    private final String url;
    private final List<String> drawDays;
    private final List<String> affiliateLinks;

    public Lottery(String name, List<TicketFormat> ticketFormats, List<Jurisdiction> jurisdictions, String url, List<String> drawDays, List<String> affiliateLinks) {
        this.name = name;
        this.ticketFormats = ticketFormats;
        this.jurisdictions = jurisdictions;
        this.url = url;
        this.drawDays = drawDays;
        this.affiliateLinks = affiliateLinks;
    }

    public final String getName() {
        return name;
    }

    /**
     * The name is part of equals and hashCode, so a lottery renamed while it sits in a hash set or
     * map can no longer be found there under its old hash.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final List<TicketFormat> getTicketFormats() {
        return ticketFormats;
    }

    public final List<Jurisdiction> getJurisdictions() {
        return jurisdictions;
    }

    public final String getUrl() {
        return url;
    }

    public final List<String> getDrawDays() {
        return drawDays;
    }

    public final List<String> getAffiliateLinks() {
        return affiliateLinks;
    }

    // Compared by value: the lottery list is loaded again on every visit, and the same lottery
    // from a new load must count as unchanged.
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Lottery)) return false;
        Lottery that = (Lottery) other;
        return Objects.equals(name, that.name) && Objects.equals(ticketFormats, that.ticketFormats)
                && Objects.equals(jurisdictions, that.jurisdictions) && Objects.equals(url, that.url)
                && Objects.equals(drawDays, that.drawDays) && Objects.equals(affiliateLinks, that.affiliateLinks);
    }

    @Override
    public int hashCode() {
        // Mixes the same six fields that equals compares, so equal lotteries always share a hash.
        return Objects.hash(name, ticketFormats, jurisdictions, url, drawDays, affiliateLinks);
    }
}
