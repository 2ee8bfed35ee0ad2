package app.notify;

import androidx.core.app.Person;

/**
 * The person a call notification names (androidx Person's name and importance).
 */
public class ChallengeJoinListener {
    public CharSequence name;
    public boolean important;

    public Person toPerson() {
        return new Person.Builder().setName(name).setImportant(important).build();
    }
}
