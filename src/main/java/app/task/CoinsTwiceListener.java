package app.task;

/** What the double-coins report finishes its task through (CoinsTwiceReward). */
public interface CoinsTwiceListener {
}
