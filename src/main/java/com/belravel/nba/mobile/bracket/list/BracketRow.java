/*
 * A row is either a heading or a game: type says which, and only the matching field, heading or
 * game, is set while the other stays null. Game and Team read their values straight from XML
 * nodes.
 */
package com.belravel.nba.mobile.bracket.list;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.text.ParseException;

/**
 * One row of the bracket list: a round's heading or one of its games.
 */
public class BracketRow {

    public enum Type {
        HEADER,
        GAME
    }

    public Type type;
    public String heading;
    public Game game;

    public BracketRow(String heading) {
        type = Type.HEADER;
        this.heading = heading;
    }

    public BracketRow(Game game) {
        type = Type.GAME;
        this.game = game;
    }

    /**
     * <Game Name="Game 1" Timestamp="2025-01-11T16:30:00-06:00" ImageUrl="watch image" DisableBoxScore="true">
     * with an <Away .../> and a <Home .../> team.
     */
    public static class Game {
        public String name;
        /**
         * Holds the display time produced by DateFormatter, or "" when the timestamp could not be
         * parsed.
         */
        public String time_formatted;
        public String image_url;
        public boolean disableBoxScore;
        public Team home;
        public Team away;

        public Game(Node node) {
            name = node.getAttributeWithName("Name");
            // An unparsable Timestamp leaves an empty time string instead of failing the whole
            // feed.
            try {
                time_formatted = DateFormatter.formatTime(
                        DateFormatter.parseIso8601(node.getAttributeWithName("Timestamp")), false);
            } catch (ParseException e) {
                time_formatted = "";
            }
            image_url = node.getAttributeWithName("ImageUrl");
            disableBoxScore = node.getBooleanAttributeWithName("DisableBoxScore");
            home = new Team(node.getChildWithName("Home"));
            away = new Team(node.getChildWithName("Away"));
        }
    }

    /** <Home Name="Cowboys" Seed="2" Score="31" LogoUrl="..."/> */
    public static class Team {
        /**
         * All values are kept as raw attribute strings with no number parsing, so a score of "31"
         * is shown as given.
         */
        public String name;
        public String seed;
        public String score;
        public String logo_url;

        public Team(Node node) {
            name = node.getAttributeWithName("Name");
            seed = node.getAttributeWithName("Seed");
            score = node.getAttributeWithName("Score");
            logo_url = node.getAttributeWithName("LogoUrl");
        }
    }
}
