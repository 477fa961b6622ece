package controller.newmodel;

/** Plain code/msg answer of the order stage steps (times, totals, inspections, comments). */
public class CheckDetermineTime extends FeedBackModel {
}
