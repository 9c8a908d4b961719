/*
 * Holds one row of a per-student total (name, id, subject code and summed value) with value
 * equality over all four fields. equals and hashCode read the same fields, so objects that compare
 * equal also hash alike.
 */
package app.evaluation;

import java.util.Objects;

public final class StudentSumEvaluation {

    public String name;

    public String studentId;

    public byte subject;

    public int sumTotal;


    public StudentSumEvaluation(String name,
                                String id,
                                byte sub,
                                int sumT) {
        this.name = name;
        this.studentId = id;
        this.subject = sub;
        this.sumTotal = sumT;
    }


    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; null or an object of another type is not.
        if(this != obj){
            if(obj instanceof StudentSumEvaluation){
                StudentSumEvaluation c = (StudentSumEvaluation) obj;
                if(!(Objects.equals(name, c.name) && Objects.equals(studentId, c.studentId) && subject == c.subject && sumTotal == c.sumTotal)){
                    return false;
                }
            }else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Folds the fields with multiplier 31, counting a null as 0. With name and id null,
        // subject 2 and sumTotal 5, the result is (2 × 31) + 5 = 67.
        int hash = 0;
        hash = (hash * 31) + (name == null ? 0 : name.hashCode());
        hash = (hash * 31) + (studentId == null ? 0 : studentId.hashCode());
        hash = (hash * 31) + subject;
        hash = (hash * 31) + sumTotal;
        return hash;
    }

    @Override
    public String toString() {
        return "StudentSumEvaluation(name=" + name + ", id=" + studentId + ", sub=" + subject + ", sumT=" + sumTotal + ")";
    }
}
