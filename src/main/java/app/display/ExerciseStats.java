package app.display;

/** Totals of all finished workouts: minutes, number of workouts and burnt kcal. */
public class ExerciseStats {
    public int reps;
    public float weight;
    public int sets;
}
